// Stand-in for Minecraft's Heightmap.
package net.minecraft.world.level.levelgen;

public final class Heightmap {
    public enum Types { WORLD_SURFACE_WG }
}
