// Stand-in for Minecraft's WorldGenLevel.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public interface WorldGenLevel {
    boolean setBlock(BlockPos pos, BlockState state, int flags);

    BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos);
}
