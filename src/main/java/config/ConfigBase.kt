package config

/** A remote-config bean (ci.BaseConfig). */
typealias ConfigBase = ci.BaseConfig
