/*
 * Plugin entry point that wires the mod into Sponge's lifecycle: at construction it registers the
 * event listener and loads translations, at command registration it adds the fly command, and once
 * the engine starts it describes three permissions to the permission service. The injected plugin
 * container is kept so that each of these registrations is attributed to this plugin.
 */
package eu.syrevia.ananas.flywithnostalgia;

import com.google.inject.Inject;

import eu.syrevia.ananas.flywithnostalgia.command.FlyCommandExecutor;
import eu.syrevia.ananas.flywithnostalgia.i18n.Localization;

import java.lang.invoke.MethodHandles;
import java.util.ResourceBundle;

import net.kyori.adventure.key.Key;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.translation.GlobalTranslator;
import net.kyori.adventure.translation.TranslationRegistry;

import org.apache.logging.log4j.Logger;
import org.spongepowered.api.Engine;
import org.spongepowered.api.Sponge;
import org.spongepowered.api.command.Command;
import org.spongepowered.api.event.Listener;
import org.spongepowered.api.event.lifecycle.ConstructPluginEvent;
import org.spongepowered.api.event.lifecycle.RegisterCommandEvent;
import org.spongepowered.api.event.lifecycle.StartingEngineEvent;
import org.spongepowered.api.service.permission.PermissionDescription;
import org.spongepowered.plugin.PluginContainer;
import org.spongepowered.plugin.builtin.jvm.Plugin;

@Plugin("fly_with_nostalgia")
public class FlyWithNostalgia {

    private final PluginContainer container;


    @Inject
    FlyWithNostalgia(final PluginContainer container, final Logger logger) {
        this.container = container;
    }

    @Listener
    public void onConstructPlugin(final ConstructPluginEvent event) {
        // Register event listeners
        Sponge.eventManager().registerListeners(this.container, new EventListener(), MethodHandles.lookup());

        // Register translation sources from localization resources
        TranslationRegistry registry = TranslationRegistry.create(Key.key("fly_with_nostalgia:translations"));
        // One registry collects the translations for every available localization, so all locales
        // are served from a single translator source.
        for (Localization localization : Constants.AVAILABLE_LOCALIZATIONS) {
            // Loads the bundle with base name fly_with_nostalgia for this locale;
            // ResourceBundle.getBundle throws MissingResourceException when no matching resource
            // exists, which aborts plugin construction.
            ResourceBundle bundle = ResourceBundle.getBundle("fly_with_nostalgia", localization.getLocale());
            // The true flag escapes single quotes so MessageFormat keeps apostrophes in the
            // translated strings literal.
            registry.registerAll(localization.getLocale(), bundle, true);
        }
        // Only after the registry is added to the global translator can translatable components
        // using these keys be resolved to localized text.
        GlobalTranslator.translator().addSource(registry);

    }

    @Listener
    public void onRegisterCommands(RegisterCommandEvent<Command.Parameterized> event) {
        // Registers the command under the primary alias fly with retrofly as a second alias.
        event.register(this.container, new FlyCommandExecutor().buildCommand(), "fly", "retrofly");
    }

    @Listener
    public void onStartingEngine(StartingEngineEvent<Engine> event) {
        // One builder is reused for all three descriptions; each chain sets a new id and
        // description before calling register, so every call must complete its chain before the
        // next begins.
        PermissionDescription.Builder builder = Sponge.server().serviceProvider().permissionService().newDescriptionBuilder(this.container);
        builder.id("command.fly")
                .description(Component.translatable("permissions.fly_with_nostalgia.commands.fly.description"))
                .register();
        builder.id("command.fly.target")
                .description(Component.translatable("permissions.fly_with_nostalgia.commands.fly.target.description"))
                .register();
        builder.id("command.fly.radius")
                .description(Component.translatable("permissions.fly_with_nostalgia.commands.fly.radius.description"))
                .register();
    }
}
