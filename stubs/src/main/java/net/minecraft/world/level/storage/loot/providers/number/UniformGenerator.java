// Stand-in for Minecraft's UniformGenerator.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.util.RandomSource;

public record UniformGenerator(float min, float max) implements NumberProvider {
    public static UniformGenerator between(float min, float max) { return new UniformGenerator(min, max); }

    @Override
    public int getInt(RandomSource random) {
        int low = Math.round(min), high = Math.round(max);
        return low >= high ? low : random.nextIntBetweenInclusive(low, high);
    }
}
