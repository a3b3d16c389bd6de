/*
 * Distribution channels, chosen by their zero-based position from the channelID property.
 */
package com.sg.ixvotia;

enum Channel {
	waifang, tencent, wandoujia, onlyMM
}
