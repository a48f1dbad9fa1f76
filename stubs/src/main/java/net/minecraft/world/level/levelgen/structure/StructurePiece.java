// Stand-in for Minecraft's StructurePiece, reduced to placing blocks: chunks are never saved here, so a
// piece has no piece type, bounding box or save data.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;

public abstract class StructurePiece {
    public abstract void postProcess(WorldGenLevel level, RandomSource random, ChunkPos chunkPos, BlockPos pivot);
}
