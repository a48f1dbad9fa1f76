// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

/**
 * Only APPLE is declared, unlike Minecraft's full item list.
 */
public final class Items {
    public static final Item APPLE = Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace("apple"),
            new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace("apple")))));
}
