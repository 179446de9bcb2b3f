/*
 * Holds one notice's id, title, display time and content, plus one static list shared by all
 * callers. setNoticeList keeps the given array itself and sorts it in place with sortByID, so the
 * caller's array is reordered. getNoticeList returns null until the list is set.
 */
package com.pridanor.girlsfighting.gameLogic;

import com.badlogic.gdx.utils.Array;

public class MyNotice {
	private int id;
	private String title;
	private String showTime;
	private String content;
	
	private static Array<MyNotice> noticeList;
	public MyNotice(int id, String title, String showTime, String content) {
		super();
		this.id = id;
		this.title = title;
		this.showTime = showTime;
		this.content = content;
	}
	public int getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	public String getShowTime() {
		return showTime;
	}
	public String getContent() {
		return content;
	}
	 
	
	public static void setNoticeList(Array<MyNotice> list){
		noticeList = list;
		// A null list throws NullPointerException here, after the field has already been set to
		// null.
		noticeList.sort(new sortByID());
		
	}
	public static Array<MyNotice> getNoticeList() {
		return noticeList;
	}
}
