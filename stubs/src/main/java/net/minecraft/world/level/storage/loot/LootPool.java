// Stand-in for Minecraft's LootPool: when all its conditions pass, each roll takes one of its entries
// and applies its functions.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    private NumberProvider rolls;
    private final List<LootItemRandomChanceCondition> conditions = new ArrayList<>();
    private final List<LootItem> entries = new ArrayList<>();
    private final List<SetItemCountFunction> functions = new ArrayList<>();

    public static Builder lootPool() { return new Builder(); }

    public void addRandomItems(Consumer<ItemStack> output, RandomSource random) {
        for (LootItemRandomChanceCondition condition : conditions) if (!condition.test(random)) return;
        for (int roll = rolls.getInt(random); roll > 0; roll--) {
            // Picks an entry uniformly and ignores weight and quality, where Minecraft picks by
            // entry weight.
            ItemStack stack = new ItemStack(entries.get(random.nextInt(entries.size())).item());
            for (SetItemCountFunction function : functions) function.apply(stack, random);
            output.accept(stack);
        }
    }

    public static class Builder {
        private final LootPool pool = new LootPool();

        public Builder setRolls(NumberProvider rolls) {
            pool.rolls = rolls;
            return this;
        }

        public Builder when(LootItemRandomChanceCondition condition) {
            pool.conditions.add(condition);
            return this;
        }

        public Builder add(LootItem entry) {
            pool.entries.add(entry);
            return this;
        }

        public Builder apply(SetItemCountFunction function) {
            pool.functions.add(function);
            return this;
        }

        public LootPool build() { return pool; }
    }
}
