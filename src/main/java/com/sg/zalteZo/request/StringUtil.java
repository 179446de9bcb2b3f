/*
 * Converts between argument values and one delimited text, in both directions. build renders each
 * value through linkObject, which wraps arrays and Lists in brackets with | between the items, and
 * joins the values with #. resolver reverses this: it splits on #, classifies each piece by its
 * brackets, and converts the pieces to the requested classes through convert and the array
 * helpers. Dates are written and read with the same pattern.
 */
package com.sg.zalteZo.request;

import java.lang.reflect.Array;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * <pre>
 * 对象与字符串互转 格式<p/>
 * 参数之间以 # 分隔<br/>
 * 
 * Object[]  	 --[...|...]<br/>
 * OBject[][] 	 --[[...|...]|[...|...]]<br/>
 * 
 * Object 类型参照{@link #linkObject(StringBuffer, Object)}以及{@link #convert(Class, String)}<br/>
 * </pre>
 */
public class StringUtil {
	/** 普通类型 --参数或则类型 */
	private static final int TYPE_GENERAL = 0;
	/** 一维数组类型 */
	private static final int TYPE_ARRAY1 = 1;
	/** 二级数组类型 */
	private static final int TYPE_ARRAY2 = 2;

	public static String build(Object... objects) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < objects.length; i++) {
			if (i > 0)
				sb.append("#");
			// A null element adds nothing, so build("a", null, 3) gives a##3; resolving that
			// middle piece as String yields an empty string.
			linkObject(sb, objects[i]);
		}
		return sb.toString();
	}

	private static boolean isArray(Object o) {
		// Lists are written the same way as arrays, but resolver always rebuilds them as Java
		// arrays.
		return o.getClass().isArray() || o instanceof List;
	}

	private static Object getArrayValue(Object a, int index) {
		return a.getClass().isArray() ? Array.get(a, index) : ((List<?>) a).get(index);
	}

	private static void setArrayValue(Object a, int index, Object value) {
		if (a.getClass().isArray())
			Array.set(a, index, value);
		else
			((List<Object>) a).set(index, value);
	}

	private static int getArrayLen(Object a) {
		return a.getClass().isArray() ? Array.getLength(a) : ((List<?>) a).size();
	}

	/** 将数据拼接成对应的字符串 */
	private static void linkObject(StringBuffer sb, Object o) {
		if (o == null)
			return;

		if (isArray(o)) { // 数组
			sb.append("[");
			int length = getArrayLen(o);
			for (int i = 0; i < length; i++) {
				Object value = getArrayValue(o, i);
				if (i > 0)
					sb.append("|");
				// Recursion wraps each inner array in its own brackets, so {{1,2},{3,4}} becomes
				// [[1|2]|[3|4]], which is the shape resolver's two-dimensional case expects.
				linkObject(sb, value);
			}
			sb.append("]");
		} else if (o.getClass() == Date.class) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			sb.append(sdf.format(o));
		} else
			// 对象
			sb.append(o.toString());
	}

	/**
	 * Only whether [ or [[ appears anywhere in the piece decides the type; nothing checks that the
	 * piece starts or ends with brackets.
	 */
	private static int getType(String s) {
		int type = TYPE_GENERAL;
		if (s.indexOf("[[") != -1) {
			type = TYPE_ARRAY2;
		} else if (s.indexOf("[") != -1) {
			type = TYPE_ARRAY1;
		}
		return type;
	}

	/**
	 * 字符串解析成对应的参数对象
	 * 
	 * @param s 以 # 分隔的字符串
	 * @param classes 各参数的类型
	 * @return 解析后的参数
	 * @throws Exception 解析错误
	 */
	public static Object[] resolver(String s, Class<?>... classes) throws Exception {
		Object[] resultObjects = new Object[classes.length];
		String[] arr = splitString(s, "#");
		// Each #-separated piece must match one class, and an empty piece still counts, so a
		// trailing # needs one more class.
		if (arr.length != classes.length)
			throw new Exception("resolver error: types size ????? " + s + " --- " + Arrays.toString(classes));

		for (int i = 0; i < arr.length; i++) {
			int type = getType(arr[i]);
			switch (type) {
			case TYPE_GENERAL: // 普通类型
				resultObjects[i] = convert(classes[i], arr[i]);
				break;
			case TYPE_ARRAY1: { // 一维数组
				// Drops the first and last characters, the outer brackets, so [1|2] becomes 1|2
				// and then the items 1 and 2.
				String[] items = splitString(arr[i].substring(1, arr[i].length() - 1), "|");
				resultObjects[i] = convertToArray_1(classes[i], items);
				break;
			}
			case TYPE_ARRAY2: { // 二维数组
				// Drops two characters from each end and splits on ]|[: [[1|2]|[3|4]] gives
				// 1|2]|[3|4, then the rows 1|2 and 3|4, each of which is split on |.
				String[] items = splitString(arr[i].substring(2, arr[i].length() - 2), "]|[");
				String[][] rows = new String[items.length][];
				for (int j = 0; j < rows.length; j++) {
					rows[j] = splitString(items[j], "|");
				}
				resultObjects[i] = convertToArray_2(classes[i], rows);
				break;
			}
			}
		}

		return resultObjects;
	}

	private static byte toByte(String s) {
		return Byte.parseByte(s);
	}

	private static short toShort(String s) {
		return Short.parseShort(s);
	}

	private static long toLong(String s) {
		return Long.parseLong(s);
	}

	private static int toInt(String s) {
		return Integer.parseInt(s);
	}

	private static float toFloat(String s) {
		return Float.parseFloat(s);
	}

	private static boolean toBoolean(String s) {
		return Boolean.parseBoolean(s);
	}

	private static Object convert(Class<?> cla, String text) {
		// The text itself is the result for any class not matched below.
		Object result = text;
		if (String.class == cla) { // 字符串
			result = text;
		} else if (int.class == cla) { // 整形
			result = toInt(text);
		} else if (float.class == cla) { // 浮点型
			result = toFloat(text);
		} else if (byte.class == cla) {
			result = toByte(text);
		} else if (short.class == cla) {
			result = toShort(text);
		} else if (long.class == cla) {
			result = toLong(text);
		} else if (boolean.class == cla) {
			result = toBoolean(text);
		} else if (Date.class == cla) {
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				// If parsing fails, the stack trace is printed and the original text is returned
				// instead of a Date.
				result = sdf.parseObject(text);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else if (cla.isEnum()) { // 枚举类型
			// The text must equal a constant name exactly; otherwise valueOf throws
			// IllegalArgumentException, which reaches resolver's caller.
			result = Enum.valueOf(cla.asSubclass(Enum.class), text);
		} else { // 对象，结果仍为原字符串
			try {
				cla.getConstructor(String[].class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	private static Object convertToArray_1(Class<?> cla, String[] texts) {
		Object t = texts;
		if (texts == null)
			return null;
		// String arrays skip conversion, and the split pieces are returned as they are.
		if (String[].class == cla) /* 字符串参数特殊处理 */
			return t;

		Class<?> componentType = cla.getComponentType();// 获取数组类型 [I --> I
		t = Array.newInstance(componentType, texts.length);
		for (int i = 0; i < texts.length; i++)
			Array.set(t, i, convert(componentType, texts[i]));
		return t;
	}

	private static Object convertToArray_2(Class<?> cla, String[][] texts) {
		Object t = texts;
		if (texts == null)
			return null;
		if (String[][].class == cla) /* 字符串参数特殊处理 */
			return t;

		Class<?> componentType = cla.getComponentType().getComponentType();// 获取数组类型 [[I --> I
		// The second size only matches the first row's length; each row is then replaced by one
		// sized to its own item count, so rows of different lengths are kept.
		t = Array.newInstance(componentType, texts.length, texts[0].length);
		for (int i = 0; i < texts.length; i++) {
			Object row = Array.newInstance(componentType, texts[i].length);
			for (int j = 0; j < texts[i].length; j++)
				Array.set(row, j, convert(componentType, texts[i][j]));
			Array.set(t, i, row);
		}
		return t;
	}

	/** 分隔字符串，空项保留在原位；空串得到零项 */
	private static String[] splitString(String text, String splitStr) {
		boolean lastPiece = false;
		Vector<String> vector = new Vector<String>();
		int beginIndex = 0;
		while (!lastPiece) {
			int endIndex = text.indexOf(splitStr, beginIndex);
			if (endIndex == -1) {
				endIndex = text.length();
				lastPiece = true;
			}
			String item;
			// A \r just before the delimiter or the end is dropped, and trim removes surrounding
			// spaces, so text with CRLF line ends splits cleanly.
			if (endIndex > 0 && text.charAt(endIndex - 1) == '\r')
				item = text.substring(beginIndex, endIndex - 1).trim();
			else
				item = text.substring(beginIndex, endIndex).trim();
			// The test is on the whole text: an empty text ends after one pass with nothing added,
			// while #b yields an empty item followed by b.
			if (!text.equals(""))
				vector.addElement(item);
			// Skips past the whole delimiter, which matters for the three-character ]|[ that
			// resolver uses.
			beginIndex = splitStr.length() + endIndex;
		}
		String[] arr = new String[vector.size()];
		vector.copyInto(arr);
		return arr;
	}
}
