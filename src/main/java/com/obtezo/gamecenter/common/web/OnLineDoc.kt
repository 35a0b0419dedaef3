/*
 * Shows the bundled user agreement and privacy policy, or any given page, in CommonWebViewActivity
 * under a localized title, with every route going through open.
 */
package com.obtezo.gamecenter.common.web

import android.content.Context
import com.evvetec.constellation.R
import com.evvetec.constellation.web.CommonWebViewActivity

/**
 * Help and protocols-related operations
 */
object OnLineDoc {

    private var platformId: Int? = null

    private const val USER_AGREEMENT_URL = "file:///android_asset/useragreement.html"

    private const val PRIVACY_STATEMENT_URL = "file:///android_asset/privacypolicy.html"

    /**
     * Opens the bundled user agreement page
     */
    fun openUserAgreementDoc(context: Context) {
        val title = context.getString(R.string.lg_user_agreement)
        open(context, title, USER_AGREEMENT_URL)
    }

    /**
     * Opens the bundled privacy policy page
     */
    fun openPrivacyPolicyDoc(context: Context) {
        val title = context.getString(R.string.lg_privacy_statement)
        open(context, title, PRIVACY_STATEMENT_URL)
    }

    /**
     * Both document methods call this, and callers can also pass any title and URL straight
     * through.
     */
    fun open(context: Context, title: String, url: String) {
        CommonWebViewActivity.start(context, title, url)
    }
}
