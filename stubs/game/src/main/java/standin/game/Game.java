// The stand-in game: a loader runs the mods, then a server takes console lines (see the README).
package standin.game;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ServiceLoader;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import standin.Client;
import standin.Grants;
import standin.Loader;
import standin.LoaderHooks;

public class Game {
    private static final Pattern ITEM = Pattern.compile("([\\w:]+)(?:\\[damage=(\\d+)])?");
    private static final AABB WORLD = new AABB(-3.0E7, -2048, -3.0E7, 3.0E7, 2048, 3.0E7);
    private static List<String> loadedMods;
    private final MinecraftServer server;
    private final Consumer<String> out;
    private boolean stopped;

    /** Loads the mods once per process, as a game starts once. */
    public Game(String loaderName, Consumer<String> out) {
        this.out = out;
        if (loadedMods == null) {
            Bootstrap.bootStrap();
            Loader loader = ServiceLoader.load(Loader.class).stream().map(ServiceLoader.Provider::get)
                    .filter(candidate -> candidate.name().equals(loaderName)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("no stand-in loader named " + loaderName));
            loadedMods = loader.load();
        }
        server = new MinecraftServer(out);
        server.start();
        out.accept("Started " + loaderName + " server with mods " + loadedMods);
    }

    public static void main(String[] args) throws Exception {
        Game game = new Game(args.length > 0 ? args[0] : "fabric", System.out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!game.stopped && (line = in.readLine()) != null) {
            game.run(line);
        }
        if (!game.stopped) {
            game.run("stop");
        }
    }

    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "" -> { }
                case "join" -> join(words[1], words.length > 4 ? coordinates(words, 2) : new double[] {0, 64, 0});
                case "leave" -> player(words[1]).connection.disconnect(Component.translatable("multiplayer.disconnect.quitting"));
                case "op" -> {
                    server.getPlayerList().op(profile(words[1]));
                    out.accept(Component.translatable("commands.op.success", words[1]).getString());
                }
                case "perm" -> {
                    Grants.set(profile(words[1]).getId(), words[2], Boolean.parseBoolean(words[3]));
                    out.accept(words[1] + ": " + words[2] + " = " + Boolean.parseBoolean(words[3]));
                }
                case "as" -> server.getCommands().performPrefixedCommand(player(words[1]).createCommandSourceStack(), line.trim().split("\\s+", 3)[2]);
                case "move" -> {
                    double[] to = coordinates(words, 2);
                    player(words[1]).connection.handleMovePlayer(to[0], to[1], to[2]);
                }
                case "locale" -> {
                    player(words[1]).language = words[2].toLowerCase(Locale.ROOT);
                    out.accept(words[1] + ": language = " + words[2].toLowerCase(Locale.ROOT));
                }
                case "sneak" -> player(words[1]).setShiftKeyDown(words[2].equals("on"));
                case "jump" -> player(words[1]).jumpFromGround();
                case "tick" -> {
                    int ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                    for (int i = 0; i < ticks; i++) {
                        server.tickServer();
                    }
                }
                case "block" -> block(words);
                case "use" -> use(player(words[1]), item(words[2]), coordinates(words, 3));
                case "mods" -> out.accept("Loaded mods: " + loadedMods);
                case "tab" -> tab(ResourceLocation.parse(words[1]));
                case "datagen" -> datagen(Path.of(words[1]));
                case "entities" -> server.overworld().getEntities(EntityTypeTest.forClass(Entity.class), WORLD, entity -> true).forEach(entity -> out.accept(entity.toString()));
                case "summon" -> summon(words);
                case "ride", "hit" -> aimAndUse(words);
                case "steer" -> steer(player(words[1]), List.of(words).subList(2, words.length));
                case "render" -> render(Integer.parseInt(words[1]));
                case "stop" -> {
                    stopped = true;
                    server.stopServer();
                    out.accept("Stopped");
                }
                default -> server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), line.trim());
            }
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            out.accept("Bad line: " + line);
        } catch (IllegalArgumentException e) {
            out.accept(e.getMessage());
        }
    }

    private void join(String name, double[] at) {
        if (server.getPlayerList().getPlayerByName(name) != null) {
            throw new IllegalArgumentException(name + " is already on the server");
        }
        ServerPlayer player = new ServerPlayer(server, server.overworld(), profile(name));
        player.setPos(at[0], at[1], at[2]);
        server.getPlayerList().placeNewPlayer(new ServerGamePacketListenerImpl(server, player), player);
    }

    private void block(String[] words) {
        double[] at = coordinates(words, 1);
        BlockPos pos = BlockPos.containing(at[0], at[1], at[2]);
        if (words.length > 4) {
            Block block = found(BuiltInRegistries.BLOCK.get(ResourceLocation.parse(words[4])), "No block named " + words[4]);
            server.overworld().setBlockAndUpdate(pos, block.defaultBlockState());
        }
        out.accept("Block at " + pos + ": " + server.overworld().getBlockState(pos));
    }

    private void summon(String[] words) {
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(words[1]));
        Entity entity = found(type == null ? null : type.create(server.overworld()), "No entity type named " + words[1] + " can be summoned");
        double[] at = coordinates(words, 2);
        entity.setPos(at[0], at[1], at[2]);
        if (words.length > 5 && entity instanceof LivingEntity living) {
            living.setItemSlot(EquipmentSlot.MAINHAND, item(words[5]));
        }
        server.overworld().addFreshEntity(entity);
        out.accept(Component.translatable("commands.summon.success", entity.toString()).getString());
    }

    private void use(ServerPlayer player, ItemStack stack, double[] at) {
        player.lookAt(new Vec3(at[0], at[1], at[2]));
        player.setItemSlot(EquipmentSlot.MAINHAND, stack);
        stack.getItem().use(player.level(), player, InteractionHand.MAIN_HAND);
        // Release follows use at once with no ticks left, so a charged item such as a bow acts as
        // if held for its whole use duration; in the game that count falls while the player holds
        // the item.
        stack.getItem().releaseUsing(stack, player.level(), player, 0);
    }

    /** The stand-in has one tab. */
    private void tab(ResourceLocation name) {
        found(CreativeModeTabs.TOOLS_AND_UTILITIES.location().equals(name) ? name : null, "No tab named " + name);
        List<Item> items = new ArrayList<>();
        LoaderHooks.each(hooks -> hooks.buildTab(CreativeModeTabs.TOOLS_AND_UTILITIES, items::add));
        out.accept("Tab " + name + ": " + items);
    }

    private void datagen(Path folder) {
        LoaderHooks.each(hooks -> hooks.gatherData(folder));
        try (Stream<Path> files = Files.exists(folder) ? Files.walk(folder) : Stream.empty()) {
            files.filter(Files::isRegularFile).sorted().forEach(file -> out.accept("Wrote " + folder.relativize(file)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** ID or ID[damage=N] */
    private static ItemStack item(String text) {
        Matcher matcher = ITEM.matcher(text);
        ItemStack stack = new ItemStack(found(matcher.matches() ? BuiltInRegistries.ITEM.get(ResourceLocation.parse(matcher.group(1))) : null, "No item named " + text));
        if (matcher.group(2) != null) {
            stack.setDamageValue(Integer.parseInt(matcher.group(2)));
        }
        return stack;
    }

    private void aimAndUse(String[] words) {
        ServerPlayer player = player(words[1]);
        Entity target = server.overworld().getEntityOrPart(Integer.parseInt(words[2]));
        if (target == null || !target.isPickable()) {
            throw new IllegalArgumentException(words[1] + " cannot aim at anything with id " + words[2]);
        }
        if (words[0].equals("ride")) {
            target.interact(player, InteractionHand.MAIN_HAND);
        } else {
            // A hit here always deals 1.0 damage; in the game an attack's damage comes from the
            // player's attributes, held item and attack cooldown.
            target.hurt(new DamageSource(player), 1.0F);
        }
    }

    private void steer(ServerPlayer player, List<String> keys) {
        Client.act(player, () -> {
            if (player.getControlledVehicle() instanceof Boat boat) {
                boat.setInput(keys.contains("left"), keys.contains("right"), keys.contains("forward"), keys.contains("backward"));
            }
        });
    }

    /** Prints what is drawn with, and each box drawn, at hundredths of a block. */
    private void render(int id) {
        Entity entity = found(server.overworld().getEntity(id), "No entity with id " + id);
        List<Vec3> corners = new ArrayList<>();
        VertexConsumer boxes = (x, y, z) -> {
            corners.add(new Vec3(Math.round(x * 100) / 100.0, Math.round(y * 100) / 100.0, Math.round(z * 100) / 100.0));
            if (corners.size() == 2) {
                AABB box = new AABB(corners.get(0).x, corners.get(0).y, corners.get(0).z, corners.get(1).x, corners.get(1).y, corners.get(1).z);
                out.accept("Box " + new Vec3(box.minX, box.minY, box.minZ) + " -> " + new Vec3(box.maxX, box.maxY, box.maxZ));
                corners.clear();
            }
            return null;
        };
        new EntityRenderDispatcher().render(entity, new PoseStack(), type -> {
            if (type != RenderType.lines()) {
                out.accept("Draws " + type);
            }
            return boxes;
        });
    }

    public ServerPlayer player(String name) {
        return found(server.getPlayerList().getPlayerByName(name), "No player named " + name + " is on the server");
    }

    private static <T> T found(T value, String error) {
        if (value == null) {
            throw new IllegalArgumentException(error);
        }
        return value;
    }

    /** As on an offline-mode server. */
    private static GameProfile profile(String name) {
        return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
    }

    private static double[] coordinates(String[] words, int from) {
        return new double[] {Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]), Double.parseDouble(words[from + 2])};
    }
}
