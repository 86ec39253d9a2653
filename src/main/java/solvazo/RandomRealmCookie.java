package solvazo;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import solvazo.item.RandomRealmCookieItem;

public class RandomRealmCookie implements ModInitializer {

	public static final String MOD_ID = "random-realm-cookie-uhkazi3j";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static class_1792 RANDOM_REALM_COOKIE_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Random Realm Cookie Mod!");

		class_2960 itemId = class_2960.method_60655(MOD_ID, "solvazo");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

		// The key is set here and set again inside registerItem. The stack size is 16. The
		// resulting item must be stored before the item-group callback below reads
		// RANDOM_REALM_COOKIE_ITEM.
		RANDOM_REALM_COOKIE_ITEM = registerItem(itemKey,
			properties -> new RandomRealmCookieItem(properties),
			new class_1792.class_1793()
				.method_63686(itemKey)
				.method_7889(16)
		);

		// The callback reads RANDOM_REALM_COOKIE_ITEM when the event fires, so the assignment above
		// has to happen first.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).register(content -> {
			content.method_45421(RANDOM_REALM_COOKIE_ITEM);
		});
	}

	/**
	 * The key is applied to the settings before the factory runs, so the item is built from
	 * settings that already carry its key. The instance returned by the registry call is the one
	 * stored.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		settings = settings.method_63686(key);
		T item = factory.apply(settings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}

}
