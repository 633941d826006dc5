package com.calderex.haemukja.data.api;

import com.google.gson.annotations.SerializedName;

/**
 * 유저가 스크랩한 컨텐츠를 표시하는 리스트 모델 클래스
 */
public class UserScrapListItem {

	/**
	 * No-argument constructor so an instance can be built empty and filled in later.
	 */
	public UserScrapListItem() {
	}

	/**
	 * scrapListType says which of recipe or weekRecommendation the row uses. A header row may
	 * carry neither.
	 */
	public UserScrapListItem(
			int count,
			MagazineResponse.LinkType linkType,
			MagazineResponse.Recipe recipe,
			ScrapListType scrapListType,
			WeekRecommendation weekRecommendation) {
		this.count = count;
		this.linkType = linkType;
		this.recipe = recipe;
		this.scrapListType = scrapListType;
		this.weekRecommendation = weekRecommendation;
	}

	/**
	 * 유저 스크랩 리스트 모델
	 */
	public enum ScrapListType {
		/**
		 * 레시피 스크랩 리스트
		 */
		@SerializedName("recipe")
		RECIPE,
		/**
		 * 레시피 스크랩 헤더
		 */
		@SerializedName("recipe_header")
		RECIPE_HEADER,
		/**
		 * 이주의 추천 스크랩 헤더
		 */
		@SerializedName("weeklyRecommendations_header")
		WEEKLY_RECOMMENDATION_HEADER,
		/**
		 * 이주의 추천 스크랩
		 */
		@SerializedName("weeklyRecommendations")
		WEEKLY_RECOMMENDATION
	}

	/**
	 * 스크랩 갯수
	 */
	public int count;
	/**
	 * 링크 타입
	 */
	public MagazineResponse.LinkType linkType;
	/**
	 * 일반레시피 모델
	 */
	public MagazineResponse.Recipe recipe;
	/**
	 * 보여질 리스트의 타입이 무엇인지를 나타낸다.
	 */
	public ScrapListType scrapListType;

	/**
	 * 이주의 추천 모델
	 */
	public WeekRecommendation weekRecommendation;
}
