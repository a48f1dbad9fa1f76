// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public static final int SLOT_OFFHAND = 40;
    private final Player player;
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(41, ItemStack.EMPTY));

    public Inventory(Player player) { this.player = player; }

    public int getContainerSize() { return items.size(); }

    public ItemStack getItem(int slot) { return items.get(slot); }

    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }

    public void clearContent() { Collections.fill(items, ItemStack.EMPTY); }

    public void replaceWith(Inventory other) {
        for (int i = 0; i < items.size(); i++) items.set(i, other.getItem(i));
    }

    /** Tops up stacks of the same item first, then fills empty main slots, each up to its stack size. */
    public boolean add(ItemStack stack) {
        for (boolean merge : new boolean[] {true, false}) {
            for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
                ItemStack slot = items.get(i);
                // Stacks match by item alone and the offhand is skipped, while Minecraft also
                // compares components and merges into a matching offhand stack.
                if (merge ? slot.isEmpty() || slot.getItem() != stack.getItem() : !slot.isEmpty()) continue;
                int moved = Math.min(stack.getCount(), stack.getMaxStackSize() - slot.getCount());
                if (merge) slot.grow(moved);
                else items.set(i, stack.copyWithCount(moved));
                stack.shrink(moved);
            }
        }
        return stack.isEmpty();
    }

    public void dropAll() {
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isEmpty()) player.drop(items.get(i), true, false);
            items.set(i, ItemStack.EMPTY);
        }
    }
}
