/* Stand-in for the AndEngine 2D engine (not the engine): only what the app calls. */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

/** Position, rotation, scale and children of a thing in a scene. */
public class Entity {

	protected float mX, mY;
	private float mRotation;
	private float mScale = 1;
	private final List<Entity> mChildren = new ArrayList<Entity>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public void setX(final float pX) {
		this.mX = pX;
	}

	public float getY() {
		return this.mY;
	}

	public float getRotation() {
		return this.mRotation;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public void setScale(final float pScale) {
		this.mScale = pScale;
	}

	public void attachChild(final Entity pEntity) {
		this.mChildren.add(pEntity);
	}

	public List<Entity> getChildren() {
		return this.mChildren;
	}
}
