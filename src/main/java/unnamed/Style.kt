package unnamed

/**
 * 自定义注解
 */

@Retention(AnnotationRetention.SOURCE)
annotation class Style {
}
