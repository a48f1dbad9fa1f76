// Stand-in for Minecraft's Structure, with just enough generation to place one in a chunk.
package net.minecraft.world.level.levelgen.structure;

import java.util.Optional;
import java.util.function.*;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public abstract class Structure {
    protected Structure(StructureSettings settings) {}

    public static <S extends Structure> MapCodec<S> simpleCodec(Function<StructureSettings, S> factory) {
        return json -> factory.apply(new StructureSettings(json.get("biomes").getAsString(), json.get("step").getAsString()));
    }

    protected abstract Optional<GenerationStub> findGenerationPoint(GenerationContext context);

    public abstract StructureType<?> type();

    /**
     * Places every piece straight into the level, where Minecraft first builds a structure start
     * and then processes its pieces chunk by chunk.
     */
    public void generate(GenerationContext context, WorldGenLevel level) {
        findGenerationPoint(context).ifPresent(stub -> {
            StructurePiecesBuilder builder = new StructurePiecesBuilder();
            stub.generator().accept(builder);
            for (StructurePiece piece : builder.pieces()) piece.postProcess(level, context.random(), context.chunkPos(), stub.position());
        });
    }

    public record StructureSettings(String biomes, String step) {}

    public record GenerationContext(RandomSource random, ChunkPos chunkPos) {}

    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {}
}
