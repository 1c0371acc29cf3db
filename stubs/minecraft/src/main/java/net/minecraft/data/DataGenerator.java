// Stand-in for Minecraft's DataGenerator: runs each provider added, writing under one folder.
package net.minecraft.data;

import java.nio.file.Path;

public class DataGenerator {
    private final PackOutput packOutput;

    public DataGenerator(Path outputFolder) {
        packOutput = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() {
        return packOutput;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) {
            provider.run();
        }
        return provider;
    }
}
