// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public final class ItemStack {
    /**
     * EMPTY holds a null item, where Minecraft's empty stack holds air.
     */
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() { return item; }

    public int getCount() { return count; }

    public void setCount(int count) { this.count = count; }

    public void grow(int amount) { count += amount; }

    public void shrink(int amount) { count -= amount; }

    public boolean isEmpty() { return item == null || count <= 0; }

    public int getMaxStackSize() { return item.getDefaultMaxStackSize(); }

    public ItemStack copy() { return copyWithCount(count); }

    public ItemStack copyWithCount(int count) { return isEmpty() ? EMPTY : new ItemStack(item, count); }

    public int getUseDuration(LivingEntity entity) { return item.getUseDuration(this, entity); }

    public ItemStack finishUsingItem(Level level, LivingEntity entity) { return item.finishUsingItem(this, level, entity); }

    @Override
    public String toString() { return count + " " + item; }
}
