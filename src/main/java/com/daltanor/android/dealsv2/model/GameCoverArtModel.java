package com.daltanor.android.dealsv2.model;

/**
 * One entry of a game's media strip: a screenshot (type 0) or a video (type 1).
 */
public class GameCoverArtModel implements java.io.Serializable {
    private int coverArtType;
    private GameDetailModel.ScreenshotsBean screenshotsBean;
    private GameDetailModel.GameVideosBean gameVideosBean;

    public GameCoverArtModel(int coverArtType, GameDetailModel.ScreenshotsBean screenshotsBean, GameDetailModel.GameVideosBean gameVideosBean) {
        this.coverArtType = coverArtType;
        this.screenshotsBean = screenshotsBean;
        this.gameVideosBean = gameVideosBean;
    }

    public int getCoverArtType() {
        return coverArtType;
    }

    public GameDetailModel.ScreenshotsBean getScreenshotsBean() {
        return screenshotsBean;
    }

    public GameDetailModel.GameVideosBean getGameVideosBean() {
        return gameVideosBean;
    }
}
