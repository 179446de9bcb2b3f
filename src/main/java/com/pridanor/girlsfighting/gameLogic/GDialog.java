/*
 * A callback with one hook, setName, that a subclass fills in.
 */
package com.pridanor.girlsfighting.gameLogic;

/**
 * 平台对话框回调(改名)
 */
public abstract class GDialog {
	public abstract void setName();
}
