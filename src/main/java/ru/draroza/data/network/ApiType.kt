package ru.draroza.data.network

/**
 * VVERH - api ВВерх
 * VK - api Вконтакте
 */
enum class ApiType {
    /**
     * Adding a value forces updates to every exhaustive when over ApiType.
     */
    VVERH, VK;
}
