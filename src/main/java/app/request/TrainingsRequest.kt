package app.request

import app.push.model.BaseRequest

/**
 * Asks for the trainings offered to the courier.
 */
class TrainingsRequest : BaseRequest()
