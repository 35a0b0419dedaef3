/*
 * Lists the levels of one mode as a grid of cells split into pages. The pages sit side by side in
 * one wide container, and the up and down buttons scroll it one page width at a time. onResume
 * reloads the levels and the page count from the database, and layoutLevels rebuilds all cells
 * once the page width is known. page, pageCount and pageWidth are shared by layoutLevels and
 * showPage, and pager_text always shows page + 1 of pageCount. Tapping an open or won cell starts
 * the game without finishing this screen, so returning here runs onResume again.
 */
package com.evvetec.constellation.level

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import com.evvetec.constellation.R
import com.evvetec.constellation.base.activity.BaseVBActivity
import com.evvetec.constellation.databinding.LgActivityLevelLayoutBinding
import com.evvetec.constellation.game.LGConstant
import com.evvetec.constellation.game.activity.LGGameActivity
import com.evvetec.constellation.repository.db.LGDatabaseManager
import com.evvetec.constellation.repository.db.LGLevelBean
import com.evvetec.constellation.repository.model.LGLevelMode
import com.evvetec.constellation.repository.model.LevelState
import com.evvetec.constellation.sound.SoundPlayUtil
import com.evvetec.constellation.utils.SizeUtil
import com.obtezo.gamecenter.base.extension.debounceClick

/**
 * 关卡列表界面
 */
class LGLevelActivity : BaseVBActivity<LgActivityLevelLayoutBinding>() {

    override fun getStatusBarStyle(): StatusBarStyle {
        return StatusBarStyle.STATUS_BAR_FLOAT
    }

    /**
     * Easy is used when the intent carries no mode.
     */
    private var mode = LGLevelMode.LEVEL_MODE_EASY
    private var levels: List<LGLevelBean> = emptyList()
    /**
     * The zero-based index of the page shown. It is kept across onResume and clamped to the new
     * page count.
     */
    private var page = 0
    private var pageCount = 1
    private var pageWidth = 0

    override fun initIntent(savedInstanceState: Bundle?): Boolean {
        intent?.apply {
            mode = LGLevelMode.from(getIntExtra(KEY_LEVEL_MODE, LGLevelMode.LEVEL_MODE_EASY.value))
        }
        return super.initIntent(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        // Pages move by the buttons only, so the page shown always matches pager_text.
        binding.levelPager.setOnTouchListener { _, _ -> true }
        binding.pagerBack.debounceClick {
            SoundPlayUtil.getInstance().play(3)
            finish()
        }
        binding.pagerUp.debounceClick {
            SoundPlayUtil.getInstance().play(3)
            showPage(page - 1)
        }
        binding.pagerDown.debounceClick {
            SoundPlayUtil.getInstance().play(3)
            showPage(page + 1)
        }
    }

    override fun onResume() {
        super.onResume()
        // Read on every return, so a level opened by a win shows open.
        levels = LGDatabaseManager.getLevels(mode.value)
        // Ceiling division with at least one page: for example, 25 levels at 12 per page give (25
        // + 11) / 12 = 3 pages, and no levels still give 1.
        pageCount = maxOf(1, (levels.size + Constant.LEVEL_PAGER_COUNT - 1) / Constant.LEVEL_PAGER_COUNT)
        page = page.coerceIn(0, pageCount - 1)
        binding.pagerText.text = "${page + 1}/$pageCount"
        // Cells are placed by the page width, known after the first layout.
        binding.root.doOnLayout { layoutLevels() }
    }

    /**
     * Page p holds levels p * LEVEL_PAGER_COUNT until the next page, in LEVEL_ROW_COUNT rows and
     * columns of LEVEL_SIZE dp cells, LEVEL_TOP dp below the top, pages side by side.
     */
    private fun layoutLevels() {
        // The layout callback can arrive after finish, and then no cells are built.
        if (isFinishing) {
            return
        }
        // Falls back to the root width while the pager has not been measured.
        pageWidth = if (binding.levelPager.width > 0) binding.levelPager.width else binding.root.width
        val size = SizeUtil.dpToPx(Constant.LEVEL_SIZE.toFloat())
        val top = SizeUtil.dpToPx(Constant.LEVEL_TOP.toFloat())
        // Spreads the leftover width into LEVEL_ROW_COUNT + 1 equal gaps, never negative: a 1080
        // px page with four 200 px cells gives (1080 - 800) / 5 = 56 px.
        val gap = maxOf(0, (pageWidth - size * Constant.LEVEL_ROW_COUNT) / (Constant.LEVEL_ROW_COUNT + 1))

        val root = binding.levelRoot
        // All cells are rebuilt, so states that changed since the last resume show up.
        root.removeAllViews()
        // The container is as wide as all the pages together, so page p starts at p * pageWidth.
        root.layoutParams = root.layoutParams.apply { width = pageWidth * pageCount }
        levels.forEachIndexed { i, level ->
            val cellPage = i / Constant.LEVEL_PAGER_COUNT
            val row = i % Constant.LEVEL_PAGER_COUNT / Constant.LEVEL_ROW_COUNT
            val column = i % Constant.LEVEL_ROW_COUNT
            val cell = createCell(level)
            val params = RelativeLayout.LayoutParams(size, size)
            // For example, with 12 levels per page and 4 per row, i = 13 is on page 13 / 12 = 1,
            // in row 13 % 12 / 4 = 0 and column 13 % 4 = 1.
            params.leftMargin = cellPage * pageWidth + gap + column * (size + gap)
            params.topMargin = top + row * (size + gap)
            root.addView(cell, params)
            cell.debounceClick { onLevelClick(level) }
        }
        // Posted so the scroll applies after the widened container is laid out.
        binding.levelPager.post { binding.levelPager.scrollTo(page * pageWidth, 0) }
    }

    /**
     * A cell shows the level's index; a won level adds the stars of its best time, a locked one is
     * grey.
     */
    private fun createCell(level: LGLevelBean): View {
        val cell = AppCompatTextView(this)
        cell.gravity = Gravity.CENTER
        cell.textSize = 20f
        // A null index shows as 0.
        val index = (level.index ?: 0).toString()
        when (level.state) {
            LevelState.LEVEL_STATE_NO.value -> {
                cell.setBackgroundResource(R.drawable.lg_level_lock_bg)
                cell.setTextColor(ContextCompat.getColor(this, R.color.lg_level_lock_text))
                cell.text = index
            }
            LevelState.LEVEL_STATE_PASS.value -> {
                cell.setBackgroundResource(R.drawable.lg_level_pass_bg)
                cell.setTextColor(ContextCompat.getColor(this, R.color.lg_level_open_text))
                // A null time is passed to getStars as -1.
                val stars = LGConstant.getStars(mode, level.time ?: -1)
                val text = SpannableString(index + "\n" + "★".repeat(stars) + "☆".repeat(3 - stars))
                // The smaller size covers the newline and the stars: index "7" with 2 stars gives
                // "7\n★★☆", spanned from 1 to 5.
                text.setSpan(RelativeSizeSpan(0.6f), index.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                cell.text = text
            }
            else -> {
                cell.setBackgroundResource(R.drawable.lg_level_open_bg)
                cell.setTextColor(ContextCompat.getColor(this, R.color.lg_level_open_text))
                cell.text = index
            }
        }
        return cell
    }

    private fun onLevelClick(level: LGLevelBean) {
        // A locked cell only shows a toast, without the click sound.
        if (level.state == LevelState.LEVEL_STATE_NO.value) {
            Toast.makeText(this, "关卡还未解锁", Toast.LENGTH_SHORT).show()
            return
        }
        SoundPlayUtil.getInstance().play(3)
        LGGameActivity.start(this, level)
    }

    private fun showPage(target: Int) {
        // Ignores moves past either end and moves to the page already shown.
        if (target < 0 || target >= pageCount || target == page) {
            return
        }
        page = target
        binding.pagerText.text = "${page + 1}/$pageCount"
        binding.levelPager.scrollTo(page * pageWidth, 0)
    }

    companion object {

        private const val KEY_LEVEL_MODE = "key_level_mode"

        fun start(context: Context, mode: LGLevelMode) {
            val intent = Intent(context, LGLevelActivity::class.java)
            // The mode travels as its value; LGLevelMode.from reads it back.
            intent.putExtra(KEY_LEVEL_MODE, mode.value)
            context.startActivity(intent)
        }
    }
}
