package com.calderex.haemukja.data.api;

import java.util.List;

/**
 * Server response with the weekly recommendations a user has scrapped.
 */
public class WeekRecommendationUserScrapResponse {
	/**
	 * Named in snake_case after the response key, unlike the fields inside it.
	 */
	public ResultData result_data;

	public static class ResultData {
		public int totalCount;
		public List<WeekRecommendation> weeklyRecommendations;
	}
}
