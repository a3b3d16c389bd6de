/*
 * Pools game objects on top of libGDX Pool, with one shared pool per class held in a static map.
 * Each pool is prefilled to half its maximum and records the lowest free count seen before any
 * obtain, which saveAllFreeMin writes to a local file. When autoFree is set, obtained objects are
 * remembered so freeAll can return them in one pass. New objects are built by reflection through a
 * no-arg constructor.
 */
package com.sg.valtetra.gameLogic.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Pool;
import com.sg.valtetra.gameLogic.flyer.base.FlyerType;

import java.lang.reflect.Constructor;

public class GPool<T> extends Pool<T> {
	private static final ObjectMap<Class, GPool> typePools = new ObjectMap();
	private boolean autoFree = true;
	/**
	 * Lowest free count seen at any obtain, starting at max.
	 */
	private int freeMin = 0;
	/**
	 * Objects currently handed out; filled only when autoFree is true.
	 */
	Array<T> objectList = new Array();

	private final Class<T> type;

	private GPool(Class type, int max, boolean autoFree) {
		super(max, max);

		this.freeMin = max;
		this.type = type;
		this.autoFree = autoFree;

		typePools.put(type, this);

		// Prefills half the capacity, e.g. max 20 puts 10 objects in the pool, so the first obtain
		// lowers freeMin to at most 10.
		for (int i = 0; i < max / 2; i++) {
			free(newObject());
		}
	}

	public static <T> GPool<T> get(FlyerType flyer) {
		return get(flyer.getClassType(), flyer.getPoolMaxSize(), false);
	}

	public static <T> GPool<T> get(FlyerType flyer, boolean autoFree) {
		return get(flyer.getClassType(), flyer.getPoolMaxSize(), autoFree);
	}

	public static <T> GPool<T> get(Class type, int max) {
		return get(type, max, false);
	}
	
	/**
	 * An existing pool is returned as is, so max and autoFree take effect only on the first call
	 * for a class.
	 */
	public static <T> GPool<T> get(Class type, int max, boolean autoFree) {
		GPool pool = typePools.get(type);
		if (pool == null) {
			pool = new GPool(type, max, autoFree);
			typePools.put(type, pool);
		}
		return pool;
	}

	public T obtain() {
		// The free count is taken before super.obtain, so the low-water mark shows how full the
		// pool was when asked.
		int free = this.getFree();
		this.freeMin = Math.min(free, this.freeMin);
		T object = super.obtain();
		addToList(object);
		return object;
	}

	public static void saveAllFreeMin() {
		FileHandle file = Gdx.files.local("GPoolInfo.txt");
		ObjectMap.Values<GPool> values = typePools.values();
		file.writeString("\r\n_________GPool__________\r\n\r\n", false);

		for (GPool pool : values) {
			String key = typePools.findKey(pool, true).getName();
			String s = key + "  ___  " + pool.freeMin + " / " + pool.max;
			file.writeString(s + "\r\n", true);
		}
	}

	public static void freeAll() {
		ObjectMap.Values<GPool> values = typePools.values();
		for (GPool pool : values) {
			Array list = pool.objectList;
			// Walks backwards because free removes each object from this same list.
			for (int i = list.size - 1; i >= 0; --i) {
				pool.free(list.get(i));
			}
		}
	}
	
	public void free(T object) {
		if(object instanceof Actor) {
			Actor actor = (Actor)object;
			actor.clearActions();
			actor.clearListeners();
		}
		super.free(object);
		this.objectList.removeValue(object, true);
	}

	private GPool(FlyerType flyer, boolean autoFree) {
		this(flyer.getClassType(), flyer.getPoolMaxSize(), autoFree);
	}

	private void addToList(T obj) {
		if (this.autoFree) {
			this.objectList.add(obj);
		}
	}

	@SuppressWarnings("unchecked")
	protected T newObject() {
		T obj = null;

		// Tries Class.newInstance, then a public no-arg constructor, then a declared one made
		// accessible, and throws if none can build the object.
		try {
			obj = this.type.newInstance();
		} catch (Exception ex) {
			Constructor constructor;
			try {
				constructor = this.type.getConstructor(new Class[0]);
			} catch (Exception e) {
				try {
					constructor = this.type.getDeclaredConstructor(new Class[0]);
					constructor.setAccessible(true);
				} catch (NoSuchMethodException e1) {
					throw new RuntimeException(
							"Class cannot be created (missing no-arg constructor): " + this.type.getName());
				}
			}

			try {
				obj = (T) constructor.newInstance(new Object[0]);
			} catch (Exception e) {
				throw new GdxRuntimeException("Unable to create new instance: " + this.type.getName(), e);
			}
		}

		return obj;
	}

}
