// Stand-in for Minecraft's LootItemRandomChanceCondition.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.util.RandomSource;

public record LootItemRandomChanceCondition(float probability) {
    /**
     * Returns the condition, unlike Minecraft, which returns a builder.
     */
    public static LootItemRandomChanceCondition randomChance(float probability) { return new LootItemRandomChanceCondition(probability); }

    public boolean test(RandomSource random) { return random.nextFloat() < probability; }
}
