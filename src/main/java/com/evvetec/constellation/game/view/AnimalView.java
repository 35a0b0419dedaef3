/*
 * An image view tagged with an integer flag and an LGBlockPoint, both fixed at construction and
 * exposed through getters and toString. The four-argument constructor also applies the
 * LGConstant.ANIMAL_BG background and the given drawable as its image; the three-argument one
 * leaves both for the caller to set.
 */
package com.evvetec.constellation.game.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.evvetec.constellation.game.LGConstant;
import com.evvetec.constellation.game.data.LGBlockPoint;

public class AnimalView extends AppCompatImageView {

    private int flag;
    private LGBlockPoint point;

    public AnimalView(Context context, int flag, LGBlockPoint point) {
        super(context);
        this.flag = flag;
        this.point = point;
    }

    public AnimalView(Context context, int drawableId, int flag, LGBlockPoint point) {
        super(context);
        this.setBackgroundResource(LGConstant.ANIMAL_BG);
        this.setImageResource(drawableId);
        this.flag = flag;
        this.point = point;
    }

    /**
     * 改变元素背景色
     */
    public void changeAnimalBackground(int drawableId) {
        // Replaces only the background; the image set in the constructor stays as it is.
        this.setBackgroundResource(drawableId);
    }


    public int getFlag() {
        return flag;
    }

    public LGBlockPoint getPoint() {
        return point;
    }


    @Override
    public String toString() {
        return "AnimalView{" +
                "flag=" + flag +
                ", point=" + point +
                '}';
    }
}
