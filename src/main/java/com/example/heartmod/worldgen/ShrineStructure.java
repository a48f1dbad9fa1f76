/*
 * Generates a shrine in two stages. findGenerationPoint picks one effect type from the generation
 * context's random and anchors a single Piece at the chunk's middle column. When placed, that
 * Piece looks up the surface height at its pivot and sets the altar block there. The type is fixed
 * when the stub is made, so the same context random always yields the same altar. type() returns
 * ModStructures.SHRINE, which must be registered before any shrine is generated.
 */
package com.example.heartmod.worldgen;

import com.example.heartmod.shrine.ModShrineBlocks;
import com.example.heartmod.shrine.ShrineEffectType;
import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureType;

/**
 * A shrine: one shrine altar, of an effect drawn from the generation random, on the surface at the
 * centre of its chunk.
 */
public class ShrineStructure extends Structure {

    public static final MapCodec<ShrineStructure> CODEC = simpleCodec(ShrineStructure::new);

    public ShrineStructure(StructureSettings settings) {
        super(settings);
    }

    @Override
    protected Optional<GenerationStub> findGenerationPoint(GenerationContext context) {
        ShrineEffectType[] types = ShrineEffectType.values();
        ShrineEffectType type = types[context.random().nextInt(types.length)];
        // The y here is 0; the real height comes later from the heightmap in postProcess. For
        // chunk (2, 3) this gives x 39 and z 55.
        BlockPos centre = context.chunkPos().getMiddleBlockPosition(0);
        return Optional.of(new GenerationStub(centre, builder -> builder.addPiece(new Piece(type))));
    }

    @Override
    public StructureType<?> type() {
        return ModStructures.SHRINE;
    }

    /**
     * Places the altar on top of the highest block of the column at the structure's centre.
     */
    public static class Piece extends StructurePiece {

        private final ShrineEffectType type;

        public Piece(ShrineEffectType type) {
            this.type = type;
        }

        @Override
        public void postProcess(WorldGenLevel level, RandomSource random, ChunkPos chunkPos, BlockPos pivot) {
            // WORLD_SURFACE_WG gives the position just above the column's top block, so with stone
            // at y 64 the altar goes to y 65.
            BlockPos surface = level.getHeightmapPos(Heightmap.Types.WORLD_SURFACE_WG, pivot);
            // UPDATE_ALL notifies the neighbours and sends the change to clients.
            level.setBlock(surface, ModShrineBlocks.getBlock(type).defaultBlockState(), Block.UPDATE_ALL);
        }
    }
}
