/*
 * Keeps the process-wide application in a static field, which attachBaseContext sets before
 * onCreate, so getRootContext and getApplication are usable from then on. Startup runs only in the
 * main process: pre-initialization always, and formal initialization only once the protocol is
 * granted.
 */
package com.evvetec.constellation

import android.app.Application
import android.content.Context
import com.evvetec.constellation.config.AppConfig
import com.evvetec.constellation.utils.AppUtil
import com.evvetec.constellation.utils.Initializer

class LGApplication : Application() {
    companion object {
        private lateinit var mApplication: LGApplication

        fun getRootContext(): Context {
            return mApplication.applicationContext
        }

        fun getApplication(): Application {
            return mApplication
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        mApplication = this
    }

    override fun onCreate() {
        super.onCreate()
        if (!AppUtil.isMainProcess(this)) {
            return
        }
        Initializer.doPreInitialize()
        if (AppConfig.isProtocolGranted()) {
            Initializer.doFormalInitialize()
        }
    }
}
