// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public abstract class Entity {
    private final UUID uuid;
    private final Level level;
    private double x, y, z;
    private boolean removed;

    protected Entity(Level level, UUID uuid) {
        this.level = level;
        this.uuid = uuid;
    }

    public UUID getUUID() { return uuid; }

    public Level level() { return level; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    /**
     * This checks only the block at the entity's position, while Minecraft tests for lava fluid
     * overlapping its bounding box.
     */
    public boolean isInLava() { return level.getBlockState(blockPosition()).is(Blocks.LAVA); }

    public void discard() { removed = true; }

    public boolean isRemoved() { return removed; }

    public void tick() {}
}
