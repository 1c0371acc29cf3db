/*
 * Fabric entry point; initialization only delegates to CommonClass.init.
 */
package eu.syrevia.ananas.onetridentthrowonly;

import net.fabricmc.api.ModInitializer;

public class OneTridentThrowOnly implements ModInitializer {

    @Override
    public void onInitialize() {
        CommonClass.init();
    }
}
