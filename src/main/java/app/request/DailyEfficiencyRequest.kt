package app.request

import app.push.model.BaseRequest

/**
 * Asks for the courier's delivery efficiency report of the day.
 */
class DailyEfficiencyRequest : BaseRequest()
