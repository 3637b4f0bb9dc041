/*
 * Plays shared sound assets from Assets through static methods; the hurt and pot-break sounds pass
 * pitch and volume of 1f explicitly.
 */
package net.dratatix.yogo.game;

import net.dratatix.yogo.Assets;

public class SoundBoard {
	public static void playGoldLootSfx(){
		Assets.coin.play();
	}

	public static void playAvatarHurtSfx(){
		Assets.avatarHurt.play(1f,1f);
	}

	public static void playPotBreak(){
		Assets.potBreak.play(1f,1f);
	}
}
