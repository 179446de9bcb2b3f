/*
 * Orders MyNotice items by ascending id, returning the difference of the two ids.
 */
package com.pridanor.girlsfighting.gameLogic;

import java.util.Comparator;

class sortByID implements Comparator<MyNotice>{

	@Override
	public int compare(MyNotice o1, MyNotice o2) {
		return o1.getId() - o2.getId();
	}

}
