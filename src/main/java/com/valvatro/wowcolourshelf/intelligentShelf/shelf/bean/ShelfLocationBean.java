package com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean;

import java.io.Serializable;

/**
 * Place of a shelf on the floor board: x/y in board pixels, xCoordinate/yCoordinate in grid cells.
 * cropLocation marks a copy that has not been moved yet; a copy keeps pixels in its coordinates.
 */
public class ShelfLocationBean implements Serializable {

    private int x;
    private int y;
    private int xCoordinate;
    private int yCoordinate;
    private boolean cropLocation;//复制后未摆放

    /**
     * 网格序号转位置，如 7 列、序号 9 为第 2 列第 1 行
     *
     * @param position    网格序号（按行排列）
     * @param columnCount 每行格子数
     * @param unit        格子像素
     */
    public static ShelfLocationBean position2Bean(int position, int columnCount, int unit) {
        ShelfLocationBean bean = new ShelfLocationBean();
        bean.setxCoordinate(position % columnCount);
        bean.setyCoordinate(position / columnCount);
        bean.setX(bean.getxCoordinate() * unit);
        bean.setY(bean.getyCoordinate() * unit);
        return bean;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getxCoordinate() {
        return xCoordinate;
    }

    public void setxCoordinate(int xCoordinate) {
        this.xCoordinate = xCoordinate;
    }

    public int getyCoordinate() {
        return yCoordinate;
    }

    public void setyCoordinate(int yCoordinate) {
        this.yCoordinate = yCoordinate;
    }

    public boolean isCropLocation() {
        return cropLocation;
    }

    public void setCropLocation(boolean cropLocation) {
        this.cropLocation = cropLocation;
    }
}
