/*
 * Exposes named script variables to the GVariable base through one get/set hook per type. Each
 * hook matches the name and, when isSet is false, first copies the current field into data and
 * then writes it back, so reads and writes share one path and both return the stored value. Names
 * that match nothing fall back to a default: the name itself for strings, Integer.MAX_VALUE for
 * ints, false for booleans, and 0 for floats and arrays. isTouch and isOver are static, so every
 * instance shares them. defineBoolEX sends extern check 0 to checkEvent.
 */
package com.pridanor.girlsfighting.gameLogic;

import com.pridanor.girlsfighting.core.script.GVariable;

public final class GameVariable extends GVariable {
	
	public static final int BOOL_EX_CHECK_EVENT_EQUALS = 0;
	
	byte [] event = new byte[300];
	short [] time = new short[10];
	static boolean isTouch, isOver;
	String id, name;// 自定义变量，可以是数值等
	int temp, choice;// 自定义变量，可以是数值等

	@Override
	protected String defineString(String varName, String data, boolean isSet) {
		// An unknown string variable returns its own name.
		String ret = varName;
		if (varName.equals("id")) {
			if (!isSet)
				data = id;
			id = data;
			ret = id;
		} else if (varName.equals("name")) {
			if (!isSet)
				data = name;
			name = data;
			ret = name;
		}
		return ret;
	}

	@Override
	protected int defineInt(String varName, int data, boolean isSet) {
		// Integer.MAX_VALUE is what the caller gets for a name that is neither temp nor choice.
		int ret = Integer.MAX_VALUE;
		if (varName.equals("temp")) {
			if (!isSet)
				data = temp;
			temp = data;
			ret = temp;
		} else if (varName.equals("choice")) {
			if (!isSet)
				data = choice;
			choice = data;
			ret = choice;
		}
		return ret;
	}

	@Override
	protected float defineFloat(String varName, float data, boolean isSet) {
		return 0;
	}

	@Override
	protected boolean defineBool(String varName, boolean data, boolean isSet) {
		boolean ret = false;
		if (varName.equals("isTouch")) {
			System.out.println("defineBool : " + varName + "   ,,,   "+data+"  ,,,  "+isSet);
			if (!isSet)
				data = isTouch;
			isTouch = data;
			ret = isTouch;
		}else if (varName.equals("isOver")) {
			if (!isSet)
				data = isOver;
			isOver = data;
			ret = isOver;
		}
		return ret;
	}

	// Reads or writes one element of the named array; values being set are narrowed to the element type.
	@Override
	protected int defineArray(String arrayName, int key, int data, boolean isSet) {
		short ret = 0;
		if (arrayName.equals("event")) {
			if (!isSet)
				data = event[key];
			// Event values are narrowed to a byte, so setting 300 stores 44.
			event[key]=(byte) data;
			ret = event[key];
		}else if (arrayName.equals("time")) {
			// On set, time values are stored as a short, so 300 is stored as 300.
			if (!isSet)
				data = time[key];
			time[key]=(short) data;
			ret = time[key];
		}
		return ret;
	}

	public boolean checkEvent(int key, int value) {
		// The stored byte is widened and compared, so a value outside -128..127 never matches.
		return event[key] == value;
	}
	@Override
	protected boolean defineBoolEX(int externName, short[] param) {
		switch (externName) {
		case BOOL_EX_CHECK_EVENT_EQUALS: {
			// param[0] is the event index and param[1] the expected value; any other extern id
			// returns false.
			return checkEvent(param[0], param[1]);
		}
		}

		return false;
	}
}
