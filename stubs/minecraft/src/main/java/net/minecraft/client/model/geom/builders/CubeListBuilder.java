// Stand-in for Minecraft's CubeListBuilder: a part's boxes, in sixteenths of a block.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.AABB;

public class CubeListBuilder {
    private final List<AABB> cubes = new ArrayList<>();

    public static CubeListBuilder create() {
        return new CubeListBuilder();
    }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth) {
        cubes.add(new AABB(x, y, z, x + width, y + height, z + depth));
        return this;
    }

    /**
     * Returns the live list, not a copy as Minecraft's does, so later addBox calls reach parts
     * already made from it.
     */
    public List<AABB> getCubes() {
        return cubes;
    }
}
