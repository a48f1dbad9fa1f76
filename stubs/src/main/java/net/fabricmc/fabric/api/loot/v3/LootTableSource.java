// Stand-in for Fabric API's LootTableSource.
package net.fabricmc.fabric.api.loot.v3;

public enum LootTableSource { VANILLA }
