/*
 * Wraps one Android SharedPreferences file per file name behind typed put and get overloads, with
 * a cache in the companion object that hands out one shared instance per name. Only the
 * app_setting file is reachable, through appSetting, which goes through getInstance. The
 * constructor resolves the preferences from LGApplication's root context once. Every write opens
 * its own editor and either commits synchronously or applies asynchronously depending on isCommit,
 * defaulting to apply. Every read falls back to a fixed default when the key is absent.
 */
package com.evvetec.constellation.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.collection.SimpleArrayMap
import com.evvetec.constellation.LGApplication

class SpUtil private constructor(spName: String) {
    /**
     * Stays null if the root context was null at construction; every accessor dereferences it with
     * !!, so calls on such an instance throw NullPointerException.
     */
    var sp: SharedPreferences? = null
    /**
     * string
     */
    fun put(key: String, value: String) {
        put(key, value, false)
    }

    /**
     * commit writes to disk on the calling thread and its Boolean result is discarded here; apply
     * updates memory at once and writes in the background. Each call is a separate editor
     * transaction.
     */
    fun put(key: String, value: String, isCommit: Boolean) {
        if (isCommit) {
            sp!!.edit().putString(key, value).commit()
        } else {
            sp!!.edit().putString(key, value).apply()
        }
    }

    fun getString(key: String): String? {
        return getString(key, "")
    }

    fun getString(key: String, defaultValue: String?): String? {
        return sp!!.getString(key, defaultValue)
    }

    /**
     * int
     */
    @JvmOverloads
    fun put(key: String, value: Int, isCommit: Boolean = false) {
        if (isCommit) {
            sp!!.edit().putInt(key, value).commit()
        } else {
            sp!!.edit().putInt(key, value).apply()
        }
    }

    /**
     * int
     */
    fun getInt(key: String): Int {
        // A missing key yields -1, so through this overload a stored -1 looks the same as an
        // absent key.
        return getInt(key, -1)
    }

    /**
     * int
     */
    fun getInt(key: String, defaultValue: Int): Int {
        return sp!!.getInt(key, defaultValue)
    }

    /**
     * long
     */
    @JvmOverloads
    fun put(key: String, value: Long, isCommit: Boolean = false) {
        if (isCommit) {
            sp!!.edit().putLong(key, value).commit()
        } else {
            sp!!.edit().putLong(key, value).apply()
        }
    }

    /**
     * long
     */
    fun getLong(key: String): Long {
        return getLong(key, -1L)
    }

    /**
     * long
     */
    fun getLong(key: String, defaultValue: Long): Long {
        return sp!!.getLong(key, defaultValue)
    }

    /**
     * float
     */
    @JvmOverloads
    fun put(key: String, value: Float, isCommit: Boolean = false) {
        if (isCommit) {
            sp!!.edit().putFloat(key, value).commit()
        } else {
            sp!!.edit().putFloat(key, value).apply()
        }
    }

    /**
     * float
     */
    fun getFloat(key: String): Float {
        return getFloat(key, -1f)
    }

    /**
     * float
     */
    fun getFloat(key: String, defaultValue: Float): Float {
        return sp!!.getFloat(key, defaultValue)
    }

    /**
     * boolean
     */
    @JvmOverloads
    fun put(key: String, value: Boolean, isCommit: Boolean = false) {
        if (isCommit) {
            sp!!.edit().putBoolean(key, value).commit()
        } else {
            sp!!.edit().putBoolean(key, value).apply()
        }
    }

    /**
     * boolean
     */
    fun getBoolean(key: String): Boolean {
        return getBoolean(key, false)
    }

    /**
     * boolean
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sp!!.getBoolean(key, defaultValue)
    }

    /**
     * stringSet
     */
    @JvmOverloads
    fun put(key: String, values: Set<String>, isCommit: Boolean = false) {
        if (isCommit) {
            sp!!.edit().putStringSet(key, values).commit()
        } else {
            sp!!.edit().putStringSet(key, values).apply()
        }
    }

    /**
     * stringSet
     */
    fun getStringSet(key: String): Set<String>? {
        // Android requires that the returned set not be modified; copy it before changing it.
        return getStringSet(key, emptySet())
    }

    /**
     * stringSet
     */
    fun getStringSet(key: String, defaultValue: Set<String>): Set<String>? {
        return sp!!.getStringSet(key, defaultValue)
    }

    /**
     * Defaults to apply, like the other single-argument writes.
     */
    fun remove(key: String) {
        remove(key, false)
    }

    /**
     * remove
     */
    fun remove(key: String, isCommit: Boolean) {
        if (isCommit) {
            sp!!.edit().remove(key).commit()
        } else {
            sp!!.edit().remove(key).apply()
        }
    }

    fun clear() {
        clear(false)
    }

    /**
     * clear
     */
    fun clear(isCommit: Boolean) {
        // Removes every key in this file only; other preference files are untouched.
        if (isCommit) {
            sp!!.edit().clear().commit()
        } else {
            sp!!.edit().clear().apply()
        }
    }

    /**
     * Returns the framework's map of all entries, read on each access.
     */
    val all: Map<String, *>
        get() = sp!!.all

    /**
     * contains
     */
    operator fun contains(key: String): Boolean {
        // As an operator this allows "key in SpUtil.appSetting".
        return sp!!.contains(key)
    }

    /**
     * Runs once per file name because of the cache, so if the context is null here, sp stays null
     * for the life of the process.
     */
    init {
        val context = LGApplication.getRootContext()
        if (context != null) {
            sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        }
    }

    companion object {
        const val SP_NAME_LOCAL_SETTING = "app_setting"
        /**
         * Keyed by preferences file name; guarded by the lock in getInstance.
         */
        private val map: SimpleArrayMap<String, SpUtil> = SimpleArrayMap<String, SpUtil>()
        val appSetting: SpUtil
            get() = getInstance(SP_NAME_LOCAL_SETTING)

        private fun getInstance(spName: String): SpUtil {
            // Locking on the class makes the lookup and the insert atomic, so two threads asking
            // for the same name get the same instance.
            synchronized(SpUtil::class.java) {
                var sp = map[spName]
                if (sp == null) {
                    sp = SpUtil(spName)
                    map.put(spName, sp)
                }
                return sp
            }
        }
    }
}
