// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    private Component title;
    private Supplier<ItemStack> icon;
    private DisplayItemsGenerator displayItems;

    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        // Runs the generator with empty parameters on every call, where Minecraft returns the list
        // stored when the tab's contents were built.
        displayItems.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
        return items;
    }

    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }

    public interface Output { void accept(Item item); }

    public record ItemDisplayParameters() {}

    public static class Builder {
        private final CreativeModeTab tab = new CreativeModeTab();

        public Builder title(Component title) {
            tab.title = title;
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            tab.icon = icon;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator displayItems) {
            tab.displayItems = displayItems;
            return this;
        }

        public CreativeModeTab build() { return tab; }
    }
}
