/*
 * Groups one top article with a list of further articles, both of type
 * MultipleICommunityItemEntity.
 */
package com.ld.cupidlove.entity.response;

import com.ld.cupidlove.entity.MultipleICommunityItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ArticalListResponse {
    MultipleICommunityItemEntity topArticle;
    /**
     * Starts as an empty ArrayList so getArticles is non-null on a new object, but setArticles
     * stores whatever it is given, null included, and the getter returns that same list.
     */
    List<MultipleICommunityItemEntity> articles = new ArrayList<>();

    public MultipleICommunityItemEntity getTopArticle() {
        return topArticle;
    }

    public void setTopArticle(MultipleICommunityItemEntity topArticle) {
        this.topArticle = topArticle;
    }

    public List<MultipleICommunityItemEntity> getArticles() {
        return articles;
    }

    public void setArticles(List<MultipleICommunityItemEntity> articles) {
        this.articles = articles;
    }
}
