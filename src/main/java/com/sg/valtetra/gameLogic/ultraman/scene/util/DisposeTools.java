/*
 * Collects texture atlas names and particle sprites in two static sets, then releases them in
 * bulk. disposeAllAtlases unloads each name through GAssetsManager, and disposeAllParticles frees
 * each particle; each method then empties its set.
 */
package com.sg.valtetra.gameLogic.ultraman.scene.util;

import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.util.GAssetsManager;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class DisposeTools {
/**
 * A HashSet keeps each entry once, so a name or particle added twice is released only once.
 */
private static Set<String> setAtlases=new HashSet<String>();
private static Set<GParticleSprite> setParticles=new HashSet<GParticleSprite>();
public static void addAtlasToDisposeWhileEnd(String assetName){
	setAtlases.add(assetName);
	System.out.println("********addToDisposeWhileEnd*********"+setAtlases.size());
}
public static void disposeAllAtlases(){
	Iterator<String> it=setAtlases.iterator();
	while(it.hasNext()){
		GAssetsManager.unloadTextureAtlas(it.next());
		System.out.println("########disposeAltas#####:");
	}
	setAtlases.clear();
}
public static void addParticlesToDisposeWhileEnd(GParticleSprite particle){
	setParticles.add(particle);
	System.out.println("********addParticlesToDisposeWhileEnd*********"+setParticles.size());
}
public static void disposeAllParticles(){
	Iterator<GParticleSprite> it=setParticles.iterator();
	while(it.hasNext()){
		it.next().free();
		System.out.println("########disposeParticles#####:");
	}
	setParticles.clear();
}
}
