/*
 * Serializable response carrying content, amount, hash, two gift objects, a record object, a
 * creation time, a points detail and a marked-user count, plus raw media strings. Its derived
 * getters split those strings: pic is a comma-separated image list, while video and voice each
 * pack two parts joined by a semicolon. For video the first part feeds getVideoPic and the second
 * getVideoUrl; for voice the first part feeds getVoiceUrl and the second, unchanged, feeds
 * getVoiceDuration. Returned URLs pass through StringUtils.getRealUrl, except the empty voice
 * case.
 */
package com.ld.cupidlove.entity.response;

import android.text.TextUtils;

import com.ld.cupidlove.entity.GiftInfo;
import com.ld.cupidlove.entity.LoveRecordInfo;
import com.ld.cupidlove.entity.PointsDetailEntity;
import com.ld.cupidlove.utils.AppUtils;
import com.ld.cupidlove.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class GoodsInfoByNfcResponse implements Serializable {
    private String content,amount,hash;
    /**
     * loveMerchandise and loveMerchandiseRep are separate GiftInfo fields with independent
     * accessors; nothing here keeps them in step.
     */
    private GiftInfo loveMerchandise,loveMerchandiseRep;
    private LoveRecordInfo loveRecordInfoRep;
    private long createTime;
    private PointsDetailEntity point;
    private int markUserNum;

    public int getMarkUserNum() {
        return markUserNum;
    }

    public void setMarkUserNum(int markUserNum) {
        this.markUserNum = markUserNum;
    }

    /**
     * Splits the raw pic string on commas with AppUtils.getStringToList; a pic of "a.jpg,b.jpg" is
     * split at the comma.
     */
    public List<String> getImgList() {
        return AppUtils.getStringToList( getPic(),",");
    }
    public String getVideoUrl() {
        // With two or more parts the second part is the video URL, otherwise the whole video
        // string is used: "cover.jpg;clip.mp4" yields clip.mp4 and "clip.mp4" yields itself, each
        // passed through getRealUrl.
        List<String> imageList = AppUtils.getStringToList(video, ";");
        if (imageList.size()>=2){
            return StringUtils.getRealUrl(imageList.get(1));
        }
        return StringUtils.getRealUrl(video);
    }
    public String getVideoPic() {
        // Mirrors getVideoUrl but takes the first part, so "cover.jpg;clip.mp4" yields cover.jpg;
        // with a single part the whole video string is returned, the same value getVideoUrl gives.
        List<String> list = AppUtils.getStringToList(video, ";");
        if (list.size()>=2){
            return StringUtils.getRealUrl(list.get(0));
        }
        return StringUtils.getRealUrl(video);


    }
    public String getVoiceUrl() {
        // An empty or null voice returns "" at once, without calling the split helper or
        // getRealUrl.
        if (TextUtils.isEmpty(voice)){
            return "";
        }
        // Here the first part is the audio location, so "v.amr;12" yields v.amr after getRealUrl;
        // a single-part voice is used whole.
        List<String> imageList = AppUtils.getStringToList(voice, ";");
        if (imageList.size()>=2){
            return StringUtils.getRealUrl(imageList.get(0));
        }
        return StringUtils.getRealUrl(voice);
    }
    public String getVoiceDuration() {
        // The second voice part is returned as-is, neither parsed as a number nor passed to
        // getRealUrl, so "v.amr;12" gives "12"; an empty voice or one with fewer than two parts
        // gives "0".
        if (!TextUtils.isEmpty(voice)){
            List<String> imageList = AppUtils.getStringToList(voice, ";");
            if (imageList.size()>=2){
                return (imageList.get(1));
            }
        }
        return "0";
    }
    /**
     * Raw voice value that the derived getters above split on ";"; like pic, video and password,
     * it is declared among the methods but is an ordinary instance field.
     */
    private String  voice;

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }
    private String pic;
    private String video;

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    private String password;

    public GiftInfo getLoveMerchandiseRep() {
        return loveMerchandiseRep;
    }

    public void setLoveMerchandiseRep(GiftInfo loveMerchandiseRep) {
        this.loveMerchandiseRep = loveMerchandiseRep;
    }

    public LoveRecordInfo getLoveRecordInfoRep() {
        return loveRecordInfoRep;
    }

    /**
     * Stored and returned as given; createTime below is a primitive long, so it reads 0 until set.
     */
    public void setLoveRecordInfoRep(LoveRecordInfo loveRecordInfoRep) {
        this.loveRecordInfoRep = loveRecordInfoRep;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public PointsDetailEntity getPoint() {
        return point;
    }

    public void setPoint(PointsDetailEntity point) {
        this.point = point;
    }

    public GiftInfo getLoveMerchandise() {
        return loveMerchandise;
    }

    public void setLoveMerchandise(GiftInfo loveMerchandise) {
        this.loveMerchandise = loveMerchandise;
    }
}
