/*
 * Client-only entry point, loaded only in the client environment, whose initializer runs no code.
 */
package solvazo;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class RandomRealmCookieClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
