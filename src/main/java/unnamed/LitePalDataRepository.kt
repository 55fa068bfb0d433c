package unnamed

/**
 * The image-ad data repository that ImageAdDataManager creates lazily before each database step;
 * the queries themselves run through LitePal's operator on AdDatabaseSelector.DATABASE.
 */
class LitePalDataRepository
