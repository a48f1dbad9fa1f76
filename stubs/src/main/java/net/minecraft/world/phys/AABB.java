// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB(BlockPos pos) { this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1); }

    public AABB inflate(double amount) {
        return new AABB(minX - amount, minY - amount, minZ - amount, maxX + amount, maxY + amount, maxZ + amount);
    }

    public boolean contains(double x, double y, double z) {
        return x >= minX && x < maxX && y >= minY && y < maxY && z >= minZ && z < maxZ;
    }
}
