// Stand-in for Minecraft's Level; the ground is stone below y 64.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected long gameTime;

    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : (pos.getY() < 64 ? Blocks.STONE : Blocks.AIR).defaultBlockState();
    }

    /**
     * Flags are ignored, no neighbour or client updates run, and the call always returns true.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    /**
     * The heightmap type is ignored, and the scan always runs from y 320 down to -64.
     */
    public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
        int y = 320;
        while (y > -64 && getBlockState(new BlockPos(pos.getX(), y - 1, pos.getZ())).is(Blocks.AIR)) y--;
        return new BlockPos(pos.getX(), y, pos.getZ());
    }

    public long getGameTime() { return gameTime; }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public Entity getEntity(UUID id) {
        for (Entity entity : entities) if (!entity.isRemoved() && entity.getUUID().equals(id)) return entity;
        return null;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, entity -> true);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity.isRemoved() || !type.isInstance(entity) || !box.contains(entity.getX(), entity.getY(), entity.getZ())) continue;
            if (filter.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }
}
