package com.pridanor.girlsfighting.core.script;

/**
 * The variables a script reads and writes: each define method reads the named variable when isSet
 * is false and writes data to it when true, returning the resulting value.
 */
public abstract class GVariable {

	protected abstract String defineString(String name, String data, boolean isSet);

	protected abstract int defineInt(String name, int data, boolean isSet);

	protected abstract float defineFloat(String name, float data, boolean isSet);

	protected abstract boolean defineBool(String name, boolean data, boolean isSet);

	/**
	 * Reads or writes element key of the named array, as the other define methods do for plain
	 * variables.
	 */
	protected abstract int defineArray(String arrayName, int key, int data, boolean isSet);

	/** An extension predicate of the script, chosen by its id, with its parameters. */
	protected abstract boolean defineBoolEX(int externName, short[] param);
}
