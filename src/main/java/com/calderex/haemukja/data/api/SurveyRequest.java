/*
 * Survey answers model that Parceler turns into a Parcelable. Every field starts non-null (empty
 * sets and a new Family), so toString can read family and the sets directly.
 */
package com.calderex.haemukja.data.api;

import java.util.HashSet;
import java.util.Set;

import org.parceler.Parcel;

/**
 * 설문조사 정보를 담고 있는 클래스
 * 
 */
@Parcel
public class SurveyRequest {

	public Family family = new Family();
	public int times;
	public Set<Integer> purpose = new HashSet<Integer>();
	public Set<Integer> category = new HashSet<Integer>();

	@Override
	public String toString() {

		return "times : " + String.valueOf(times) + " family adt : " + String.valueOf(family.adt) + " family kid : " + String.valueOf(family.chd) + " purpose : " + purpose.toString() + " category : " + category.toString();
	}

	@Parcel
	public static class Family {
		public int chd;
		public int adt;
	}
}
