/*
 * Robolectric test. It initialises the channel config on the test application and checks that the
 * shipped channel is selected and that its charging flags are set.
 */
package com.sg.ixvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sg.valtetra.ChargingConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelConfigTest {

	@Test
	public void shippedChannelIsTencentAndSetsItsFlags() {
		// Set to true first, so the assertion proves init clears the flag instead of finding it
		// already false.
		ChargingConfig.second_charging = true;
		ChannelConfig.init(RuntimeEnvironment.getApplication());
		assertEquals(Channel.tencent, ChannelConfig.getChannel());
		assertTrue(ChargingConfig.duoku_exit);
		assertFalse(ChargingConfig.second_charging);
		assertEquals("Ixvotia", RuntimeEnvironment.getApplication().getString(R.string.app_name));
	}
}
