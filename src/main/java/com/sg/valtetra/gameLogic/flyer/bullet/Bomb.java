package com.sg.valtetra.gameLogic.flyer.bullet;

/**
 * Bullet kind "bomb" (BulletEnum sub type 5); nothing gives it a flight of its own, so it flies
 * like a common bullet.
 */
public class Bomb extends CommonBullet
{
}
