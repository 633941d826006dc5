/*
 * Server reply for the weekly recommendation. success is kept as a String, and the item sits under
 * the JSON keys result_data, then weekly_recommendation.
 */
package com.calderex.haemukja.data.api;

import com.google.gson.annotations.SerializedName;

/**
 * 이주의 추천 서버 응답 모델 클래스
 */
public class WeekRecommendationResponse {
	public String success;
	public String message;
	public ResultData result_data;

	public class ResultData {
		@SerializedName("weekly_recommendation")
		public WeekRecommendation weekRecommendation;
	}
}
